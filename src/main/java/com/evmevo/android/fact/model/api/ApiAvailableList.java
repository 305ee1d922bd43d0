/*
 * Holds the lists Gson parses from the server, each a name and list key.
 */
package com.evmevo.android.fact.model.api;
/**
 * The lists that v1/list/available returns.
 */
public class ApiAvailableList {
    public List[] lists;
    public static class List {
        public String name;
        public String list_key;
    }
}
