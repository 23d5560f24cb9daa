/*
 * Four password input modes, passed to PasswordView.setPasswordType.
 */
package com.example.yym.bulaomei.view;

public enum PasswordType {
    NUMBER,
    TEXT,
    TEXTVISIBLE,
    TEXTWEB


}
