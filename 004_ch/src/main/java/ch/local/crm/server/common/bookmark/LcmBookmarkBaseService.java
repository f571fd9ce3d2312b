/*
 * Loads the rows shown for bookmarks by running two SQL queries and appending the results: the
 * calling user's folder rows first, then bookmark rows the caller owns or that are shared with
 * them.
 */
package ch.local.crm.server.common.bookmark;

import com.drasavo.crm.server.core.common.bookmark.BookmarkLookupService;
import com.drasavo.crm.server.core.common.bookmark.BsiBookmark_aliased;
import com.drasavo.crm.server.core.common.bookmark.CoreBookmarkBaseService;
import com.drasavo.crm.server.core.domain.RowLevelUtility;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;

import java.util.List;

import org.eclipse.scout.commons.annotations.Priority;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.HQuery;

@Priority(2000)
public class LcmBookmarkBaseService extends CoreBookmarkBaseService {

  @Override
  public Object[][] loadBookmarkData() throws ProcessingException {

    CoreBinds binds = new CoreBinds();
    HQuery<Object[]> query = JPA.createSQL92Query(Object[].class, BookmarkLookupService.getUserFolderSelect(binds, null, false));
    binds.applyQueryParameters(query);
    List<Object[]> list = query.list();
    // Clearing the binds keeps the folder query's parameters out of the second query, which reuses
    // the same binds object.
    binds.clear();
    BsiBookmark_aliased bookmark = new BsiBookmark_aliased("b");
    IContribution contrib = BookmarkLookupService.getBookmarkSelectForCallingUser(binds, null).toContribution();
    // own bookmarks or bookmarks shared with the caller
    contrib.where(QL.or(RowLevelUtility.helper().ownUserCondition(bookmark.userKey), RowLevelUtility.helper().ownSharingItemsCondition(bookmark.key)));
    // The contribution, with the owner-or-shared condition added, is rendered to SQL92 text, and
    // the binds filled while building the select are applied next.
    query = JPA.createSQL92Query(Object[].class, contrib.toString());
    binds.applyQueryParameters(query);
    list.addAll(query.list());
    // Folder and bookmark rows end up in one Object[][], folders first, each row keeping its
    // column array as returned.
    return list.toArray(new Object[list.size()][]);

  }
}
