/*
 * Hosts HelpFragment as this screen's fragment, with all other activity behaviour inherited from
 * BaseActivity.
 */
package ro.weldanix.padapp.usecase.menu.help;

import activities.BaseActivity;

import ro.weldanix.padapp.usecase.menu.help.view.HelpFragment;

public class HelpActivity extends BaseActivity
{
    @Override
    protected Class getFragmentClass()
    {
        return HelpFragment.class;
    }
}
