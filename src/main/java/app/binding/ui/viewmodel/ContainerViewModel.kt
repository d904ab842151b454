package app.binding.ui.viewmodel

import app.viewmodel.BaseViewModel

/** View model of the frame host page: it holds no state of its own. */
class ContainerViewModel : BaseViewModel()
