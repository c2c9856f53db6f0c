package com.pelnelix.ventures.usercenter;

/**
 * Style 2: nothing tells it apart from style 1 yet, so it shows the same.
 */
public class UserCenterStyle2Fragment extends UserCenterStyle1Fragment {
}
