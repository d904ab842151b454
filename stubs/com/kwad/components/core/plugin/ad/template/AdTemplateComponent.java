// Stand-in for the Kuaishou SDK class AdTemplateComponent (only the members the tree uses).
package com.kwad.components.core.plugin.ad.template;

public class AdTemplateComponent {
}
