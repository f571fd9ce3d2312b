// Stand-in for the host platform's PublicHolidayCalendarBaseService: reads a country's holiday file (<remote file root>/holidays/<ISO code>.xml, root element with <holiday date="dd.MM.yyyy"/> children).
package com.drasavo.crm.server.core.configuration.country;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.xmlparser.SimpleXmlElement;
import org.eclipse.scout.rt.server.services.common.file.RemoteFileService;
import org.eclipse.scout.rt.shared.services.common.file.RemoteFile;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class PublicHolidayCalendarBaseService extends AbstractService implements IPublicHolidayCalendarBaseService {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(PublicHolidayCalendarBaseService.class);

  /**
   * The holiday file of the country, read from the remote file folder (not existing when there is none).
   */
  protected RemoteFile getHolidayFileForISOCountryCode(String isoCode) throws ProcessingException {
    RemoteFile rf = new RemoteFile("holidays", isoCode + ".xml", 0L);
    RemoteFileService files = SERVICES.getService(RemoteFileService.class);
    File f = new File(new File(files != null && files.getRootPath() != null ? files.getRootPath() : "."), rf.getPath());
    if (f.isFile()) {
      try {
        rf.readData(f);
        rf.setLastModified(f.lastModified());
      }
      catch (IOException e) {
        throw new ProcessingException("cannot read " + f, e);
      }
    }
    else {
      LOG.warn("no holiday file " + f + ": no public holidays for " + isoCode);
    }
    return rf;
  }

  /**
   * The root element of the file's XML; an empty "holidays" element for a file that does not exist.
   */
  protected SimpleXmlElement getXMLfromRemoteFile(RemoteFile rf) throws ProcessingException {
    SimpleXmlElement xml = new SimpleXmlElement();
    try {
      xml.parseStream(new ByteArrayInputStream(rf.exists() ? rf.extractData() : "<holidays/>".getBytes(StandardCharsets.UTF_8)));
    }
    catch (IOException e) {
      throw new ProcessingException("cannot parse " + rf.getPath(), e);
    }
    return xml;
  }
}
