// Stand-in for the host platform's BsiBookmarkFolder entity: a folder of a user's bookmarks (folders nest).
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

@Table(name = "BSI_BOOKMARK_FOLDER")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiBookmarkFolder extends AbstractPersistenceEntityWithSingleKey<Long> {
  private static final long serialVersionUID = 1L;

  @Override
  @Id
  @Column(name = "FOLDER_NR", nullable = false)
  @SequenceGenerator(name = "BsiBookmarkFolderSequence", sequenceName = "BSI_SEQ", allocationSize = 1)
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "BsiBookmarkFolderSequence")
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

  @Column(name = "PARENT_FOLDER_NR")
  public Long getParentFolderNr() {
    return (Long) getPropertyImpl("parentFolderNr");
  }

  public void setParentFolderNr(Long parentFolderNr) {
    setPropertyImpl("parentFolderNr", parentFolderNr);
  }

  @Column(name = "NAME")
  public String getName() {
    return (String) getPropertyImpl("name");
  }

  public void setName(String name) {
    setPropertyImpl("name", name);
  }
}
