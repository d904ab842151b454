/*
 * A concrete PageEntry that adds nothing; its behaviour is the interface's own.
 */
package app.ad.fragment.tracking

import app.hotnews.model.PageEntry

class AdTrackingCallback : PageEntry
