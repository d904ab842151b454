package app.base.foundation.kit.ui

/** Marks an activity that hosts the ad SDK's pages. */
interface AdHostMarker
