package com.soltezo;

/** Marks a view that the native-ad binders leave where it is when they move an ad's children. */
public interface ExcludedView {
}
