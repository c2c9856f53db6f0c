package com.pelnelix.ventures.server;

import com.pelnelix.ventures.tools.TMLoginManager;

/**
 * A listener for logins and logouts, told through TMLoginManager.
 */
public interface CommonLoginListener extends TMLoginManager.OnLoginListener {
}
