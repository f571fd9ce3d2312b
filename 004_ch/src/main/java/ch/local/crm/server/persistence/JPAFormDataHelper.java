/*
 * Copies between a collection of persistence entities and a list-box form field that holds a Uid
 * array. loadListBox maps each entity to its Uid through an IUidProvider and sets the resulting
 * array as the field value. storeListBox works the other way: it deletes the entities whose Uid is
 * no longer in the field, then asks an IJpaUidStorer to create records for the newly selected Uids
 * on the given base entity.
 */
package ch.local.crm.server.persistence;

import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class JPAFormDataHelper {

  public static <T extends IPersistenceEntity<?>> void loadListBox(Collection<T> jpaData, AbstractValueFieldData<Uid[]> listBox, IUidProvider<T> uidProvider) {
   // The array follows the collection's iteration order, and an empty collection yields an empty
   // array, not null.
   Uid[] types = new Uid[jpaData.size()];
   int i = 0;
   for (T dataItem : jpaData) {
     types[i++] = uidProvider.getUid(dataItem);
   }
   listBox.setValue(types);
  }

 public interface IUidProvider<T extends IPersistenceEntity<?>> {
   Uid getUid(T entity);
  }
  public interface IJpaUidStorer<B extends IPersistenceEntity<?>> {
   void storeUidForEntity(B baseObject, Uid uid);
  }

  public static <T extends IPersistenceEntity<?>, B extends IPersistenceEntity<?>> void storeListBox(Collection<T> jpaData, AbstractValueFieldData<Uid[]> listBox, IUidProvider<T> uidProvider, IJpaUidStorer<B> storer, B baseEntity) {
   Collection<Uid> uidList;
   // A null field value counts as nothing selected, so the loop below deletes every existing
   // entity.
   if (listBox.getValue() == null) {
     uidList = Collections.emptyList();
    }
   else {
     uidList = Arrays.asList(listBox.getValue());
    }
   for (T dataItem : jpaData) {
     if (!uidList.contains(uidProvider.getUid(dataItem))) {
       JPA.delete(dataItem);
      }
    }
   // Deletion runs first. The deleted items stay in jpaData, but their Uids are not in uidList, so
   // they never count as existing here. A Uid that is listed twice in the field and is absent from
   // jpaData is stored twice.
   for (Uid uid : uidList) {
     boolean exists = false;
     for (T dataItem : jpaData) {
       if (uid.equals(uidProvider.getUid(dataItem))) {
         exists = true;
        }
      }
     if (!exists) {
       storer.storeUidForEntity(baseEntity, uid);
      }
    }
  }

}
