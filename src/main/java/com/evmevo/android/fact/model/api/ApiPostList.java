package com.evmevo.android.fact.model.api;
/* SKELETON(issue 3) */
public class ApiPostList {
}
