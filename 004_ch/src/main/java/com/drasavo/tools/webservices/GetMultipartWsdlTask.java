/*
 * Ant task that downloads a WSDL and, recursively, every WSDL and XSD it imports, and saves them
 * as local files. execute checks and defaults the task attributes, then hands them to an inner
 * downloader. The downloader parses each document, follows xsd:import schemaLocation and
 * wsdl:import location attributes, and rewrites them to local file names. It writes each document
 * after its imports are handled. A map from import URI to local file name, together with a running
 * counter, is shared across the recursion so that each URI string is fetched once.
 */
package com.drasavo.tools.webservices;

import java.io.File;
import java.net.URI;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Project;
import org.apache.tools.ant.Task;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Ant Task that recursively downloads linked multipart WSDL and XSD files (xsd:import)<br>
 * i.e. Microsoft CRM 2011 (http://crmserver.example:5555/XRMDeployment/2011/Organization.svc?wsdl)
 * <p>
 * Usage:
 * <code>
 * &lt;taskdef name="getMultipartWsdl" classname="com.drasavo.tools.webservices.GetMultipartWsdlTask" classpath="path/to/jar" /&gt;
 * &lt;getMultipartWsdl
 * wsdlUrl="${wsdlUrl}"
 * outputDir="${outputDir}"
 * prefix="${wsdlPrefix}"
 * /&gt;
 * </code>
 */
public class GetMultipartWsdlTask extends Task {
  /**
   * These fields are filled by Ant from the task's XML attributes through the setters below.
   */
  private String m_wsdlUrl;
  private String m_outputDir;
  private String m_prefix;

  public GetMultipartWsdlTask() {
  }

  public String getWsdlUrl() {
    return m_wsdlUrl;
  }

  public void setWsdlUrl(String wsdlUrl) {
    m_wsdlUrl = wsdlUrl;
  }

  public String getOutputDir() {
    return m_outputDir;
  }

  public void setOutputDir(String outputDir) {
    m_outputDir = outputDir;
  }

  public String getPrefix() {
    return m_prefix;
  }

  public void setPrefix(String prefix) {
    m_prefix = prefix;
  }

  @Override
  public void execute() {
    // A blank URL fails the build; the other two attributes fall back to defaults with a warning.
    if (m_wsdlUrl == null || m_wsdlUrl.trim().length() == 0) {
      throw new BuildException("Missing or invalid argument 'wsdlUrl'");
    }

    if (m_outputDir == null) {
      log("Missing argument 'outputDir', using current directory", Project.MSG_WARN);
      m_outputDir = ".";
    }

    if (m_prefix == null) {
      log("Missing argument 'prefix', using 'WebService' as a default", Project.MSG_WARN);
      m_prefix = "WebService";
    }

    WsdlDownloader downloader = new WsdlDownloader(m_wsdlUrl, new File(m_outputDir), m_prefix);
    log("WSDL: " + m_wsdlUrl);
    log("Output directory: " + m_outputDir);
    log("Using prefix '" + m_prefix + "'");
    downloader.download();
    log("Finished.");
    log(" ");
  }

  /**
   * Holds per-run state; a new instance is created on each execute, so file numbering starts over
   * each time.
   */
  private class WsdlDownloader {
    /**
     * Keys are the URI strings as written in the documents, before relative resolution, so two
     * different spellings of the same location are downloaded twice.
     */
    private final Map<String, String> m_uriToLocalFileMap = new HashMap<String, String>();
    private final String m_wsdlUrl;
    private final File m_outputDir;
    private final String m_filenamePrefix;
    private int m_counter = 0;
    private DocumentBuilder m_documentBuilder;
    private Transformer m_transformer;
    private String m_wsdlBaseUrl;

    public WsdlDownloader(String wsdlUrl, File outputDir, String filenamePrefix) {
      m_wsdlUrl = wsdlUrl;
      m_outputDir = outputDir;
      m_filenamePrefix = filenamePrefix;
    }

    public void download() {
      try {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        dbf.setNamespaceAware(true);
        // do not resolve external entities of downloaded documents
        dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
        dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        dbf.setExpandEntityReferences(false);
        m_documentBuilder = dbf.newDocumentBuilder();

        TransformerFactory transformerFactory = TransformerFactory.newDefaultInstance();
        // Two-space indentation is requested both through the factory attribute and through the
        // Apache output property, as different transformer implementations honour different
        // settings.
        transformerFactory.setAttribute("indent-number", new Integer(2));
        m_transformer = transformerFactory.newTransformer();
        m_transformer.setOutputProperty(OutputKeys.INDENT, "yes");
        m_transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");

        m_wsdlBaseUrl = m_wsdlUrl;
        if (m_wsdlBaseUrl.contains("?")) {
          m_wsdlBaseUrl = m_wsdlBaseUrl.substring(0, m_wsdlBaseUrl.indexOf("?"));
        }
        if (m_wsdlBaseUrl.contains("/")) {
          m_wsdlBaseUrl = m_wsdlBaseUrl.substring(0, m_wsdlBaseUrl.lastIndexOf("/"));
        }

        GetMultipartWsdlTask.this.log("WSDL base url: " + m_wsdlBaseUrl);

        downloadUriRec(m_wsdlUrl, "wsdl", 0);
      }
      catch (Throwable t) { // NOSONAR
        throw new BuildException("Unexpected error while downloading WSDL: " + t.getMessage(), t);
      }
    }

    /**
     * Resolves the URI, assigns the next file name, parses the document, rewrites its imports
     * (recursing into them) and then writes the file. Child files are therefore written before
     * their parent.
     */
    private void downloadUriRec(String uriToDownload, String fileExtension, int level) throws Throwable {
      if (uriToDownload == null || uriToDownload.trim().length() == 0) {
        return;
      }

      String originalUri = uriToDownload;

      logWithLevel(level, "Downloading " + uriToDownload);

      URI uri = new URI(uriToDownload);
      if (!uri.isAbsolute()) {
        // try fix relative uri
        uriToDownload = m_wsdlBaseUrl + "/" + uriToDownload;
        logWithLevel(level, "Converting relative URI '" + originalUri + "' to absolute URI using WSDL base URL: " + uriToDownload);
      }

      int counter = m_counter;
      m_counter++;
      // The counter is shared by both extensions. With prefix "WebService", the root is
      // "WebService.wsdl" and the next two downloads become "WebService_1.xsd" and
      // "WebService_2.wsdl".
      String filename = m_filenamePrefix + (counter == 0 ? "" : "_" + counter) + "." + fileExtension;
      // The URI goes into the map before its children are processed, so a cyclic import of it uses
      // the local file name instead of downloading it again.
      m_uriToLocalFileMap.put(originalUri, filename);

      // Parsing happens after the name is recorded, so imports found inside this document already
      // see its entry in the map.
      Document doc = m_documentBuilder.parse(uriToDownload);

      processNodeRec(doc, level);

      File outputFile = new File(m_outputDir, filename);
      m_transformer.transform(new DOMSource(doc), new StreamResult(outputFile));
      logWithLevel(level, "Wrote file: " + outputFile.getAbsolutePath());
    }

    /**
     * Walks elements depth-first, but does not descend into import elements themselves.
     */
    private void processNodeRec(Node node, int level) throws Throwable {
      if (node == null) {
        return;
      }

      NodeList childNodes = node.getChildNodes();
      int n = childNodes.getLength();
      for (int i = 0; i < n; i++) {
        Node childNode = childNodes.item(i);
        if (childNode instanceof Element) {
          Element childElement = (Element) childNode;
          if ("http://www.w3.org/2001/XMLSchema".equals(childElement.getNamespaceURI())
              && "import".equals(childElement.getLocalName())) {
            // DOM returns an empty string for a missing attribute. downloadUriRec returns at once
            // for that value without adding a map entry, so newLoc stays null and the attribute is
            // left unchanged.
            String locationStr = childElement.getAttribute("schemaLocation");
            logWithLevel(level, "+ Following {" + childElement.getNamespaceURI() + "}" + childElement.getLocalName() + ".schemaLocation=" + locationStr);
            if (locationStr != null) {
              if (!m_uriToLocalFileMap.containsKey(locationStr)) {
                downloadUriRec(locationStr, "xsd", level + 1);
                String newLoc = m_uriToLocalFileMap.get(locationStr);
                if (newLoc != null) {
                  childElement.setAttribute("schemaLocation", newLoc);
                }
              }
              else {
                String localFileUri = m_uriToLocalFileMap.get(locationStr);
                logWithLevel(level + 1, "Using known local file " + localFileUri + " for URI '" + locationStr + "'");
                childElement.setAttribute("schemaLocation", localFileUri);
              }
            }
          }
          else if ("http://schemas.xmlsoap.org/wsdl/".equals(childElement.getNamespaceURI())
              && "import".equals(childElement.getLocalName())) {
            // found an import element !
            String locationStr = childElement.getAttribute("location");
            logWithLevel(level, "+ Following {" + childElement.getNamespaceURI() + "}" + childElement.getLocalName() + ".location=" + locationStr);
            if (locationStr != null) {
              if (!m_uriToLocalFileMap.containsKey(locationStr)) {
                downloadUriRec(locationStr, "wsdl", level + 1);
                String localFileUri = m_uriToLocalFileMap.get(locationStr);
                if (localFileUri != null) {
                  childElement.setAttribute("location", localFileUri);
                }
              }
              else {
                String localFileUri = m_uriToLocalFileMap.get(locationStr);
                logWithLevel(level + 1, "Using known local file " + localFileUri + " for URI '" + locationStr + "'");
                childElement.setAttribute("location", localFileUri);
              }
            }
          }
          else {
            processNodeRec(childElement, level);
          }
        }
      }
    }

    /**
     * The level is right-aligned to two digits and followed by two spaces per level. For example,
     * level 2 logs " 2 |     message".
     */
    private void logWithLevel(int level, String message) {
      String spaces = "";
      for (int i = 0; i < level; i++) {
        spaces += "  ";
      }
      GetMultipartWsdlTask.this.log(String.format("%2d", level) + " | " + spaces + message);
    }
  }

}
