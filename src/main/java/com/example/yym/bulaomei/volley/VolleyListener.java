/*
 * One callback type for both a Volley string response and its error.
 */
package com.example.yym.bulaomei.volley;

import com.android.volley.Response;

public interface VolleyListener extends Response.Listener<String>, Response.ErrorListener{
}
