/*
 * Screen for editing the nickname, opened with the current name as the "name" extra. After
 * creation it adds a "complete" button to the title bar, binds two rules to the input (not all
 * digits; only letters, digits and CJK characters), and enables the button only while the text is
 * non-empty and valid. Tapping the button sends the trimmed text to the presenter's
 * updateNickname. On onSaved, the activity returns the new name as an RESULT_OK result and closes.
 */
package com.cylero.mjb.app.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.cylero.framework.base.BaseActivity;
import com.cylero.framework.common.SimpleTextWatcher;
import com.cylero.framework.common.utils.annotation.IntentExtra;
import com.cylero.framework.common.utils.validation.TextValidator;
import com.cylero.framework.common.utils.validation.Validator;
import com.cylero.mjb.app.calculator.NicknameContract;
import com.cylero.mjb.app.di.AppComponent;
import com.cylero.mjb.util.ValidationBinder;
import com.cylero.zhwallet.R;

public class UpdateNicknameActivity extends BaseActivity<NicknameContract.Presenter>
        implements NicknameContract.View {

    /**
     * Built in code rather than bound by Butter Knife, so it stays null until onPostCreate runs.
     */
    AppCompatTextView completeButton;

    @BindView(R.id.edt_nickname)
    AppCompatEditText edtNickname;
    @IntentExtra(key = "name")
    String name;

    @Override
    protected void inject() {
        AppComponent.getInstance().injectUpdateNicknameActivity(this);
    }

    @Override
    protected View createContentView() {
        return inflateView(R.layout.activity_update_nickname);
    }

    public static Intent createIntent(Context context, String nickname) {
        Intent intent = new Intent(context, UpdateNicknameActivity.class);
        intent.putExtra("name", nickname);
        return intent;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        completeButton = new AppCompatTextView(this);
        completeButton.setText(R.string.complete);
        completeButton.setGravity(Gravity.CENTER);
        // Converts 15dp to pixels for the current screen; on a display with density 2.0 this gives
        // 30px.
        final int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15,
                getResources().getDisplayMetrics());
        completeButton.setPadding(padding, 0, padding, 0);
        completeButton.setTextColor(getResources().getColorStateList(R.color.selector_text_color_btn_complete));
        // The width wraps the text, and the height matches the parent's, so the whole height of
        // the title bar is tappable.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        completeButton.setLayoutParams(params);

        getTitleBar().addRightView(completeButton);
        // Starts disabled; from then on only the text watcher below changes this state.
        completeButton.setEnabled(false);
        completeButton.setOnClickListener(this::onCompleteClicked);
        ValidationBinder.bindRule(this::nonDigitValidator, "只能为汉字,字母和数字的随机组合;不能为纯数字", true, edtNickname);
        ValidationBinder.bindRule(this::regexValidator, "只能为汉字,字母和数字的随机组合;不能为纯数字", true, edtNickname);
        // The watcher is added before setText so that filling in the existing name triggers it and
        // sets the button's initial state.
        edtNickname.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                completeButton.setEnabled(!TextUtils.isEmpty(s)
                        && ValidationBinder.isViewValid(edtNickname));
            }
        });
        // A null extra yields an empty field, which keeps the complete button disabled.
        edtNickname.setText(name);

    }

    private void onCompleteClicked(View v) {
        // Trimming has no practical effect on valid input, because the regex rule already rejects
        // spaces.
        mvpPresenter.updateNickname(
                edtNickname.getText().toString().trim()
        );

    }

    /**
     * The validator ignores its input and reads the field directly. "12345" fails the check and
     * "ab12" passes; TextUtils.isDigitsOnly returns true for empty text, so an empty field also
     * fails.
     */
    private Validator nonDigitValidator() {
        return new Validator() {
            @Override
            public Object apply(Object o) throws Exception {
                return checkNotAllDigits((Boolean) o);
            }

            public Boolean checkNotAllDigits(Boolean isValid) throws Exception {
                return !TextUtils.isDigitsOnly(edtNickname.getText());
            }
        };
    }

    private Validator regexValidator() {
        // Requires one or more characters, each an ASCII letter, an ASCII digit, or a code point
        // from U+4E00 to U+9FA5. For example, "张三a1" passes, while "a b" fails because of the
        // space.
        return TextValidator.create(edtNickname, true, "^[a-zA-Z0-9\u4E00-\u9FA5]+$");
    }


    /**
     * The saved name is returned under "name", the same key the screen receives as input, so the
     * caller reads it back with that key.
     */
    @Override
    public void onSaved() {
        getToaster().showSuccess("保存成功");
        Intent intent = new Intent();
        intent.putExtra("name", edtNickname.getText().toString().trim());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
