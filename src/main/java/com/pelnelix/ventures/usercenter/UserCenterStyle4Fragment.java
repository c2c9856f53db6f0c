package com.pelnelix.ventures.usercenter;

/**
 * Style 4: nothing tells it apart from style 1 yet, so it shows the same.
 */
public class UserCenterStyle4Fragment extends UserCenterStyle1Fragment {
}
