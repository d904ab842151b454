/*
 * Final view model that adds nothing to BaseViewModel's inherited behavior.
 */
package app.ui;

import app.viewmodel.BaseViewModel;

public final class EventConsumer extends BaseViewModel
{
}
