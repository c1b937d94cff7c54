/*
 * Declares no fields or methods, so instances hold nothing beyond their type.
 */
package ctrip.android.destination.repository.remote.models.http.travelshoot;

public class GsCirInfoDto {
}
