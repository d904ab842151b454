package app.databinding5

import app.viewmodel.BaseViewModel

/** View model of the SDK debug menu (ItemListFragment): its entries act on SdkFacade directly. */
class RootBinderMapper : BaseViewModel()
