/*
 * Hosts the language picker: BaseActivity displays the fragment class that getFragmentClass
 * returns, here LanguageFragment.
 */
package ro.weldanix.padapp.usecase.language;

import activities.BaseActivity;

import ro.weldanix.padapp.usecase.language.view.LanguageFragment;

public final class LanguageContainerActivity extends BaseActivity {

    @Override
    protected Class getFragmentClass() {
        return LanguageFragment.class;
    }

}
