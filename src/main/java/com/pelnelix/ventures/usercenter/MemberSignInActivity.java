/*
 * Shows a sign-in button that sends the sign-in request and writes the reply into a text line. The
 * reply is a JSON envelope read by hand. Code 200 fills the points text from data, and any other
 * code toasts the server's msg. A failed request toasts a fixed network error, and a cancelled one
 * changes nothing on screen.
 */
package com.pelnelix.ventures.usercenter;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.pelnelix.ventures.api.callback.RxStringCallback;
import com.pelnelix.ventures.base.TMActivity;
import com.pelnelix.ventures.tools.GsonUtil;
import com.pelnelix.ventures.usercenter.server.impl.TMUserAjaxModelImpl;
import com.pelnelix.ventures.widget.TMTitleBar;

/**
 * The daily sign-in: the server answers the points earned and the member's total.
 */
public class MemberSignInActivity extends TMActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_sign_in);
        TMTitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.getCenterTextView().setText(R.string.uc_sign_in);
        titleBar.getLeftImageButton().setOnClickListener(view -> finish());
        TextView tvPoint = findViewById(R.id.tv_point);
        // Each tap sends a new request; nothing in this screen stops repeated taps from sending
        // several.
        findViewById(R.id.btn_sign_in).setOnClickListener(view ->
                TMUserAjaxModelImpl.getInstance(this).signIn(new RxStringCallback() {
                    @Override
                    public void onNext(Object tag, String response) {
                        JsonObject body = GsonUtil.gson.fromJson(response, JsonObject.class);
                        // The reply must carry code, and a 200 reply must carry data with point
                        // and total, since each is read without a presence check.
                        if (body.get("code").getAsInt() == 200) {
                            JsonObject data = body.getAsJsonObject("data");
                            // For data {"point": 5, "total": 120}, the format string receives 5
                            // and 120 in that order.
                            tvPoint.setText(getString(R.string.uc_sign_in_points,
                                    data.get("point").getAsInt(), data.get("total").getAsInt()));
                        } else {
                            Toast.makeText(MemberSignInActivity.this, body.get("msg").getAsString(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Object tag, Throwable e) {
                        Toast.makeText(MemberSignInActivity.this, R.string.uc_network_error, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCancel(Object tag, Throwable e) {
                    }
                }));
    }
}
