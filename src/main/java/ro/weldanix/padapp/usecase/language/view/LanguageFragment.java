/*
 * Lets the user pick Romanian or English and applies a changed choice on OK. The radio group's
 * listener records the checked code in selectedLanguage, and the initial check copies the stored
 * code from AppPreferences into the group. OK saves a changed code through LocaleContextWrapper
 * and finishes the host activity, while Cancel only calls goBack on the host.
 */
package ro.weldanix.padapp.usecase.language.view;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

import fragments.BaseFragment;

import butterknife.BindView;
import butterknife.OnClick;

import ro.weldanix.padapp.R;
import ro.weldanix.padapp.WeldaNixApp;

import app.helpers.AppPreferences;
import app.helpers.LocaleContextWrapper;

import languagepresenter.LanguagePresenter;
import languagepresenter.LanguagePresenterImpl;
import languagescreen.LanguageView;

public final class LanguageFragment extends BaseFragment<LanguagePresenter> implements LanguageView {

    /**
     * Holds the code picked in the radio group; only onLanguageChecked writes it.
     */
    private String selectedLanguage = "";

    @BindView(R.id.rg_lang_switcher)
    protected RadioGroup rgLangSwitcher;

    /**
     * Maps the checked button id to its code; any other id leaves the previous value.
     */
    private void onLanguageChecked(RadioGroup radioGroup, @IdRes int checkedId) {
        switch (checkedId) {
            case R.id.rb_ro:
                selectedLanguage = "ro";
                break;
            case R.id.rb_en:
                selectedLanguage = "en";
                break;
        }
    }

    private void initLanguageSelection() {
        // The listener is registered before the initial check, so checking the stored language
        // below also fires it and sets selectedLanguage to the current code.
        rgLangSwitcher.setOnCheckedChangeListener(this::onLanguageChecked);

        // A stored code other than ro or en checks no button.
        switch (AppPreferences.getLangCode()) {
            case "ro":
                ((RadioButton) rgLangSwitcher.findViewById(R.id.rb_ro)).setChecked(true);
                break;
            case "en":
                ((RadioButton) rgLangSwitcher.findViewById(R.id.rb_en)).setChecked(true);
                break;
        }

    }

    @Override
    public void onViewCreated(@Nullable View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initLanguageSelection();
    }

    @Override
    protected LanguagePresenter createPresenter() {
        return new LanguagePresenterImpl(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_language;
    }

    @OnClick
    protected void onCancelClicked() {
        getBaseActivity().goBack();
    }

    @OnClick
    protected void onOkayClicked() {
        // Pressing OK while the current language is still selected does nothing, and the screen
        // stays open.
        if (!AppPreferences.getLangCode().equals(selectedLanguage)) {
            synchronized (this) {
                LocaleContextWrapper.saveLanguage(WeldaNixApp.getAppContext(), selectedLanguage);
                getBaseActivity().finish();
            }
        }
    }

}
