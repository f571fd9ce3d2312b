// Stand-in for the host platform's series pattern service: stores and loads series patterns by key.
package com.drasavo.crm.server.core.common.seriespattern;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

import com.drasavo.crm.shared.core.common.seriespattern.SeriesPattern;

public interface ISeriesPatternBaseService extends IService {

  /**
   * Fills the pattern with the values stored under its key (no change if none are stored).
   */
  void load(SeriesPattern pattern) throws ProcessingException;

  /**
   * Stores the pattern under its key; a pattern without key gets a new one.
   */
  void store(SeriesPattern pattern) throws ProcessingException;
}
