package ch.local.crm.shared.listing;

import org.eclipse.scout.rt.phonenumber.core.IPhoneNumberService;

/**
 * Phone numbers of listings: the form they are stored in and the form they are shown in.
 */
public interface ILcmListingService extends IPhoneNumberService {

  /**
   * Like {@link #normalize(String, String)}, but a number that can't be read is returned trimmed
   * instead of failing.
   */
  String normalizeLenient(String number, String country, boolean nullIfInvalid);

  /**
   * Normalizes a listing search value; '*' and '%' stay as wildcards.
   */
  String normalizeListing(String listing);

  /**
   * A stored listing formatted for display: national format for numbers of the given country,
   * international format otherwise.
   */
  String formatListing(String listing, String country);
}
