/*
 * Attaches lists of validation rules to views through a view tag, and uses them in three ways. A
 * text watcher checks them as the text changes and shows the first failing message, or clears the
 * error when all pass. validateView throws and isViewValid returns false on demand.
 * bindEnableState keeps a view enabled only while a group of views all pass. A rule whose
 * Validator is null counts as passing in every check.
 */
package com.cylero.mjb.util;

import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.cylero.framework.common.SimpleTextWatcher;
import com.cylero.framework.common.utils.validation.Validator;
import com.cylero.framework.common.widgets.MultiFunctionEditText;
import com.cylero.zhwallet.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 校验绑定器， 用于配对校验规则到实际的控件上
 */

public class ValidationBinder {
    /**
     * Each view's list of rule entries is stored under this tag and always read back through
     * getRules.
     */
    private static final int TAG_RULE_KEY = R.id.id_bind_rule_to_view;

    /**
     * Entries build up on the view, so binding the same rule twice adds it twice. Any watcher
     * stored under the watcher tag is removed before a new one is added.
     */
    public static synchronized void bindRule(View view, ValidationRuleEntry rule) {
        List<ValidationRuleEntry> rules = getRules(view);
        if (rules == null) {
            rules = new ArrayList<>();
        }
        rules.add(rule);
        view.setTag(TAG_RULE_KEY, rules);

        if(view instanceof TextView){
            TextView txtView = (TextView) view;
            TextWatcher watcher = (TextWatcher)view.getTag(R.id.id_bind_rule_to_view_watcher);
            if(watcher != null){
                txtView.removeTextChangedListener(watcher);
            }
            txtView.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    super.onTextChanged(s, start, before, count);
                    List<ValidationRuleEntry> ruleEntries = getRules(view);
                    if(ruleEntries != null){
                        for(ValidationRuleEntry entry : ruleEntries) {
                            boolean result = true;
                            if(entry.isRequired()){
                              result = entry.getRule().rule() == null || entry.getRule().rule().isValid();
                            }
                            if (!result) {
                                if (view instanceof MultiFunctionEditText) {
                                    ((MultiFunctionEditText)view).setTips(entry.getMessage());
                                } else {
                                    txtView.setError(entry.getMessage());
                                }
                                return;
                            }
                        }
                    }
                    if (view instanceof MultiFunctionEditText) {
                        ((MultiFunctionEditText)view).setTips(null);
                    } else {
                        txtView.setError(null);
                    }
                }
            });
        }
    }

    public static void bindRule(ValidationRule rule,  String message,boolean required, TextView view){
        // Wraps the arguments in an entry and adds it to the view's list, the same way as the
        // other overload.
        bindRule(view, new ValidationRuleEntry(rule, message, required));
    }


    public static List<ValidationRuleEntry> getRules(View view) {
        // Returns null when no rule was ever bound to the view.
        return (List<ValidationRuleEntry>) view.getTag(TAG_RULE_KEY);
    }

    /**
     * Stops at the first view whose Validator throws, and that exception reaches the caller.
     */
    public static synchronized void validateViews(View... views) throws Exception {
        for (View v : views) {
            validateView(v);
        }
    }

    public static synchronized void validateView(View view) throws Exception {
        List<ValidationRuleEntry> rules = getRules(view);
        if (rules == null) {
            return;
        }
        for (ValidationRuleEntry entry : rules) {
            if (entry.getRule().rule() != null) {
                // getErrorMessage uses customMessage when it is not empty and falls back to
                // message otherwise.
                entry.getRule().rule().validate(entry.getErrorMessage());
            }
        }
    }

    /**
     * Unlike the live check, this checks every entry whatever its required flag.
     */
    public static synchronized boolean isViewValid(View view) {
        List<ValidationRuleEntry> rules = getRules(view);
        if (rules == null) {
            return true;
        }
        for (ValidationRuleEntry entry : rules) {
            if (entry.getRule().rule() != null) {
                if (!entry.getRule().rule().isValid()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Views without rules count as valid, and an empty array returns true.
     */
    public static synchronized boolean areViewsValid(View... views) {
        for (View view : views) {
            List<ValidationRuleEntry> rules = getRules(view);
            if (rules == null) {
                continue;
            }
            for (ValidationRuleEntry entry : rules) {
                if (entry.getRule().rule() != null) {
                    if (!entry.getRule().rule().isValid()) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * CompoundButton is tested before TextView because it is itself a TextView. The enabled state
     * is set only after the first change, not when binding. setOnCheckedChangeListener replaces
     * any listener the button already had.
     */
    public static void bindEnableState(View view, View... bindViews) {
        for (View bind : bindViews) {
            if(bind instanceof CompoundButton){
                ((CompoundButton)bind).setOnCheckedChangeListener((compoundButton, selected) -> {
                    updateEnabled(view, bindViews, compoundButton, selected);
                });
            }else if(bind instanceof TextView){
                ((TextView) bind).addTextChangedListener(new SimpleTextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        view.setEnabled(areViewsValid(bindViews));
                    }
                });
            }

        }
    }

    private static void updateEnabled(View view, View[] bindViews, CompoundButton compoundButton, boolean selected) {
        // Recomputes the state from every bound view, not just the one that changed.
        view.setEnabled(areViewsValid( bindViews));
    }

    /**
     * Holds one rule with its message and a required flag. The required flag is used only by the
     * live text check.
     */
    static class ValidationRuleEntry {
        private boolean required  = false;
        private ValidationRule rule;
        private String message;
        private String customMessage;


        public ValidationRuleEntry(ValidationRule rule,  String message,boolean required) {
            this.rule = rule;
            this.message = message;
            this.required = required;
        }

        public ValidationRule getRule() {
            return rule;
        }

        public String getMessage() {
            return message;
        }

        public boolean isRequired() {
            return required;
        }

        public String getErrorMessage() {
            if(TextUtils.isEmpty(customMessage)){
                return message;
            }
            return customMessage;
        }
    }

    /**
     * The Validator is fetched through rule() each time a check runs.
     */
    public interface ValidationRule {
        Validator rule();
    }
}
