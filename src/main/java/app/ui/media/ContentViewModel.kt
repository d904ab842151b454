package app.ui.media

import app.viewmodel.BaseViewModel

/** The news screen's view model, shared through the activity: the screen reads its config from SettingsStore. */
class ContentViewModel : BaseViewModel()
