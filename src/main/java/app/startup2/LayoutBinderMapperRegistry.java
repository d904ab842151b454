package app.startup2;

import app.ui.helper.HelperBinderMapper;

/** Data-binding mapper of a library module whose layouts this app doesn't carry: it maps none. */
public class LayoutBinderMapperRegistry extends HelperBinderMapper {
}
