/*
 * Package-private with no methods; code in the same package fills and reads the fields directly.
 */
package ctrip.android.destination.view.merchant.acquirer.quality;

/**
 * What a qualification application sends: the merchant record, the qualification type's code,
 * the certificate number, the company name (company only), and the one or two certificate
 * pictures, first as chosen paths, then as the ids their upload returned.
 */
class QualityEntity {
	int recordId;
	int qualityCode;
	String loginNumber;
	String companyName;
	String firstPicPath;
	String secondPicPath;
	/**
	 * Both ids are 0, the int default, until an id is stored.
	 */
	int firstPicId;
	int secondPicId;
}
