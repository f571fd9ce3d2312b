// Stand-in for the host platform's BookmarkLookupService: the selects of a user's bookmark folders and bookmarks; both answer rows (number, folder number above, name, 0 for a folder / 1 for a bookmark).
package com.drasavo.crm.server.core.common.bookmark;

import org.eclipse.scout.ql.QL;
import org.eclipse.scout.ql.QL.Statement;

import com.drasavo.crm.server.core.domain.DefaultRowLevelHelper;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.shared.core.user.UserKey;

public final class BookmarkLookupService {

  private BookmarkLookupService() {
  }

  /**
   * The folders of the user (null: the calling user); only the top-level ones when rootOnly.
   */
  public static Statement getUserFolderSelect(CoreBinds binds, UserKey userKey, boolean rootOnly) {
    BsiBookmarkFolder_aliased f = new BsiBookmarkFolder_aliased("f");
    return QL.select(f.key, f.parentFolderNr, f.name, "0").from(f.TABLE).where(
        QL.eq(f.userKey, userKey != null ? binds.setObject(userKey, UserKey.class) : DefaultRowLevelHelper.CURRENT_USER_KEY),
        rootOnly ? QL.isNull(f.parentFolderNr) : null).orderBy(f.name);
  }

  /**
   * The bookmarks (alias "b") in the folder (null: all); the caller adds whose bookmarks.
   */
  public static Statement getBookmarkSelectForCallingUser(CoreBinds binds, Long folderNr) {
    BsiBookmark_aliased b = new BsiBookmark_aliased("b");
    return QL.select(b.key, b.folderNr, b.title, "1").from(b.TABLE).where(
        folderNr != null ? QL.eq(b.folderNr, binds.setObject(folderNr, Long.class)) : null).orderBy(b.title);
  }
}
