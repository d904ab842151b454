/*
 * Parses an XML string into a flat map from the name of each direct child element of the root to
 * the text of that child's first node. parse2 returns a filled AdHost or null, and getOrDefault
 * reads from it.
 */
package app.config.xml;

import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class AdHost {

    private final HashMap<String, String> entries = new HashMap<>();

    /**
     * Returns null for null or empty input and for any parse failure, so a non-null result means
     * parsing ran to the end.
     */
    public static AdHost parse2(String xml) {
        if (TextUtils.isEmpty(xml)) {
            return null;
        }
        AdHost host = new AdHost();
        return host.parseEntries(xml) ? host : null;
    }

    private boolean parseEntries(String xml) {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        try {
            // With this feature on, a document that carries a DOCTYPE throws SAXException, and
            // parse2 returns null.
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        } catch (ParserConfigurationException ignored) {
            // Not every parser supports this feature; parse without it then.
        }
        try {
            DocumentBuilder builder = factory.newDocumentBuilder();
            // The string is encoded with the platform's default charset before it is parsed.
            Document doc = builder.parse(new ByteArrayInputStream(xml.getBytes()));
            Element root = doc.getDocumentElement();
            if (root != null) {
                NodeList nodes = root.getChildNodes();
                // Only direct children of the root become keys, and for repeated names the last
                // one wins. For example, <r><a>1</a><a>2</a></r> maps a to "2". An empty element
                // such as <b/> has no first child and is skipped. If the first child is itself an
                // element, its node value is null and null is stored.
                for (int i = 0; i < nodes.getLength(); i++) {
                    Node node = nodes.item(i);
                    if (node != null && node.getNodeType() == Node.ELEMENT_NODE) {
                        Element element = (Element) node;
                        if (element.getFirstChild() != null) {
                            entries.put(element.getNodeName(), element.getFirstChild().getNodeValue());
                        }
                    }
                }
            }
            return true;
        } catch (ParserConfigurationException | SAXException | IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Uses containsKey, so a key stored with a null value returns null rather than the default.
     */
    public String getOrDefault(String key, String defaultValue) {
        if (entries.containsKey(key)) {
            return entries.get(key);
        }
        return defaultValue;
    }
}
