// Stand-in for the host platform's BsiBookmark entity: a bookmark of a user (a saved place of the client), in one of the user's folders or at top level.
package com.drasavo.crm.server.core.common.bookmark;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;

import com.drasavo.crm.shared.core.user.UserKey;

@Table(name = "BSI_BOOKMARK")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiBookmark extends AbstractPersistenceEntityWithSingleKey<Long> {
  private static final long serialVersionUID = 1L;

  @Override
  @Id
  @Column(name = "BOOKMARK_NR", nullable = false)
  @SequenceGenerator(name = "BsiBookmarkSequence", sequenceName = "BSI_SEQ", allocationSize = 1)
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "BsiBookmarkSequence")
  public Long getKey() {
    return (Long) getPropertyImpl("key");
  }

  @Override
  public void setKey(Long key) {
    setPropertyImpl("key", key);
  }

  @Column(name = "USER_NR", nullable = false)
  public UserKey getUserKey() {
    return (UserKey) getPropertyImpl("userKey");
  }

  public void setUserKey(UserKey userKey) {
    setPropertyImpl("userKey", userKey);
  }

  @Column(name = "FOLDER_NR")
  public Long getFolderNr() {
    return (Long) getPropertyImpl("folderNr");
  }

  public void setFolderNr(Long folderNr) {
    setPropertyImpl("folderNr", folderNr);
  }

  @Column(name = "TITLE")
  public String getTitle() {
    return (String) getPropertyImpl("title");
  }

  public void setTitle(String title) {
    setPropertyImpl("title", title);
  }
}
