// Stand-in for the host platform's ICoreBookmarkBaseService: the bookmarks of the calling user for the client's bookmark tree.
package com.drasavo.crm.server.core.common.bookmark;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface ICoreBookmarkBaseService extends IService {

  /**
   * The folder rows first, then the bookmark rows (number, folder number above, name, 0 folder / 1
   * bookmark).
   */
  Object[][] loadBookmarkData() throws ProcessingException;
}
