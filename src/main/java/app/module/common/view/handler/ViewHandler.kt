package app.module.common.view.handler

/** A handler bound to a view, kept by [app.ui.state.HandlerRegistry]. */
interface ViewHandler
