/*
 * Keeps one loading dialog per fragment, created on first show and reused after; the helpers call
 * requireContext(), so they throw IllegalStateException when the fragment is not attached.
 */
package com.pelnelix.ventures.base;

import android.app.ProgressDialog;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

/**
 * Base of the app's fragments: a loading dialog, toasts, and a say in the host's back press.
 */
public class TMFragment extends Fragment {
    private ProgressDialog loadingDialog;

    public void showLoadingDialog() {
        showLoadingDialog(null);
    }

    public void showLoadingDialog(String message) {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(requireContext());
            // Not cancelable, so the user cannot dismiss it; each show must be paired with
            // hideLoadingDialog().
            loadingDialog.setCancelable(false);
        }
        loadingDialog.setMessage(message);
        loadingDialog.show();
    }

    public void hideLoadingDialog() {
        // Does nothing if the dialog was never created or is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showToast(String message) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * @return true when the fragment handled the back press, false to let the activity handle it
     */
    public boolean onBackPress() {
        return false;
    }
}
