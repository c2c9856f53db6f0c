/*
 * Stand-in for AndroidAutoSize (me.jessyan.autosize), which no registry here serves. The marker
 * a screen implements to keep the system's own density; nothing here scales screens.
 */
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
