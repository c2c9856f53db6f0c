package com.pelnelix.ventures.floating;

public final class R {
    private R() {}

    public static final class id {
        private id() {}
        public static final int floating_container_view_id = 0x7f0903eb;
    }
}
