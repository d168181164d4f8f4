/*
 * Click listener that switches a password field between plain and masked text and swaps its eye
 * icon to match. The visible flag is kept in static fields on other classes rather than in the
 * listener. Because of that, the state outlives any one listener, and the mode picks which flag is
 * read and flipped.
 */
package app.ui;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.sanwexs800_v2_sms_intent.R;

public final class PasswordToggleListener implements View.OnClickListener {

    public final EditText input;
    public final ImageView toggleIcon;
    /**
     * Chooses which static visibility flag this listener toggles.
     */
    public final int mode;


    @Override
    public void onClick(View v)
    {
        // Mode 0 uses AppSettingPage.enabled, modes 1 and 2 share RouterConnectUi.passwordVisible,
        // and any other mode uses PasswordDialog.passwordVisible.
        switch (this.mode) {
            case 0:
                EditText mEditText = this.input;
                ImageView mImageView = this.toggleIcon;
                // When the flag is false, a null transformation shows the text plainly, the icon
                // becomes eye_on and the flag turns true. Otherwise the password mask and eye_off
                // are restored and the flag turns false.
                if (!AppSettingPage.enabled) {
                    mEditText.setTransformationMethod(null);
                    mImageView.setBackgroundResource(R.drawable.icon_eye_on);
                    AppSettingPage.enabled = true;
                } else {
                    mEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mImageView.setBackgroundResource(R.drawable.icon_eye_off);
                    AppSettingPage.enabled = false;
                }
                break;

            case 1:
                EditText mEditText1 = this.input;
                ImageView mImageView1 = this.toggleIcon;

                // Modes 1 and 2 flip the same flag. A tap on one field changes the flag seen by
                // the other, although only the tapped field and its icon are redrawn.
                if(!RouterConnectUi.passwordVisible) {
                    mEditText1.setTransformationMethod(null);
                    mImageView1.setBackgroundResource(R.drawable.icon_eye_on);
                    RouterConnectUi.passwordVisible = true;
                }
                else {
                    mEditText1.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mImageView1.setBackgroundResource(R.drawable.icon_eye_off);
                    RouterConnectUi.passwordVisible = false;
                }
                break;

            case 2:
                // EditText is a TextView, so this cast always succeeds and the toggle behaves as
                // in mode 1.
                TextView mTextView2 = (TextView) this.input;
                ImageView mImageView2 = this.toggleIcon;

                if(!RouterConnectUi.passwordVisible) {
                    mTextView2.setTransformationMethod(null);
                    mImageView2.setBackgroundResource(R.drawable.icon_eye_on);
                    RouterConnectUi.passwordVisible = true;
                }
                else {
                    mTextView2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mImageView2.setBackgroundResource(R.drawable.icon_eye_off);
                    RouterConnectUi.passwordVisible = false;
                }
                break;

            default:
                TextView mTextView = (TextView) this.input;
                ImageView mImageView3 = this.toggleIcon;

                if(!PasswordDialog.passwordVisible) {
                    mTextView.setTransformationMethod(null);
                    mImageView3.setBackgroundResource(R.drawable.icon_eye_on);
                    PasswordDialog.passwordVisible = true;
                }
                else {
                    mTextView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mImageView3.setBackgroundResource(R.drawable.icon_eye_off);
                    PasswordDialog.passwordVisible = false;
                }
                break;
        }
    }

    /**
     * Stores the field, its icon and the mode that picks the flag.
     */
    public PasswordToggleListener(EditText mEditText, ImageView mImageView, int type)
    {
        this.mode = type;
        this.input = mEditText;
        this.toggleIcon = mImageView;
    }
}
