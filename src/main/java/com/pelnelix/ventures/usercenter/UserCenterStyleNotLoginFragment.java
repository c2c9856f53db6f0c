package com.pelnelix.ventures.usercenter;

/**
 * The page for a logged-out user; the app shows the login button of the chosen style instead, so
 * nothing creates it.
 */
public class UserCenterStyleNotLoginFragment extends UserCenterStyle1Fragment {
}
