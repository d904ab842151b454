/*
 * View model that adds nothing to what BaseViewModel provides.
 */
package app.binding.feature.viewmodel

import app.viewmodel.BaseViewModel

class ContainerViewModel : BaseViewModel()
