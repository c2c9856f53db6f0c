package com.pelnelix.ventures.usercenter;

/**
 * Style 3: nothing tells it apart from style 1 yet, so it shows the same.
 */
public class UserCenterStyle3Fragment extends UserCenterStyle1Fragment {
}
