package com.evmevo.android.fact.model.api;
/* SKELETON(issue 3) */
public class ApiAvailableList {
    public List[] lists;
    public static class List {
        public String name;
        public String list_key;
    }
}
