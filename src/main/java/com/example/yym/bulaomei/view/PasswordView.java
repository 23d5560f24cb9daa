/*
 * Package-private contract for a password entry view: change listener, input type, visibility, and
 * reading, setting or clearing the password.
 */
package com.example.yym.bulaomei.view;

interface  PasswordView {

    void setOnPasswordChangedListener(GridPasswordView.OnPasswordChangedListener listener);

    void setPasswordType(PasswordType type);

    void setPasswordVisibility(boolean visible);

    void togglePasswordVisibility();

    void clearPassword();

    String getPassWord();

    void setPassword(String str);
}
