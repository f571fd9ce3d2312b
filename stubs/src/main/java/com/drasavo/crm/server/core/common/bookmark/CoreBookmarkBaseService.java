// Stand-in for the host platform's CoreBookmarkBaseService: the calling user's bookmark folders and own bookmarks.
package com.drasavo.crm.server.core.common.bookmark;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.HQuery;
import org.eclipse.scout.service.AbstractService;

import com.drasavo.crm.server.core.domain.RowLevelUtility;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;

public class CoreBookmarkBaseService extends AbstractService implements ICoreBookmarkBaseService {

  @Override
  public Object[][] loadBookmarkData() throws ProcessingException {
    CoreBinds binds = new CoreBinds();
    HQuery<Object[]> query = JPA.createSQL92Query(Object[].class, BookmarkLookupService.getUserFolderSelect(binds, null, false));
    binds.applyQueryParameters(query);
    List<Object[]> list = query.list();
    binds.clear();
    IContribution contrib = BookmarkLookupService.getBookmarkSelectForCallingUser(binds, null).toContribution();
    contrib.where(RowLevelUtility.helper().ownUserCondition(new BsiBookmark_aliased("b").userKey));
    query = JPA.createSQL92Query(Object[].class, contrib.toString());
    binds.applyQueryParameters(query);
    list.addAll(query.list());
    return list.toArray(new Object[list.size()][]);
  }
}
