/*
 * Holds one place in fields that are only written: the setters fill the address parts and the
 * coordinates, and toString is the only way the values come back out.
 */
package com.selsatix.client.util.map;

/**
 * A stored location: its address parts and coordinates.
 */
public class LocationInfo {
	private String province;
	private String city;
	private String cityText;
	private String district;
	private String street;
	private String streetNumber;
	private String address;
	/**
	 * Unset coordinates stay 0.0 and unset texts stay null, and toString prints them that way.
	 */
	private double longitude;
	private double latitude;

	public void setProvince(String province) {
		this.province = province;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setCityText(String cityText) {
		this.cityText = cityText;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public void setStreet(String street) {
		this.street = street;
	}

	public void setStreetNumber(String streetNumber) {
		this.streetNumber = streetNumber;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	@Override
	public String toString() {
		// Every field is included in declaration order, and string concatenation writes a null
		// field as the word null.
		return "LocationInfo{province=" + province + ", city=" + city + ", cityText=" + cityText
				+ ", district=" + district + ", street=" + street + ", streetNumber=" + streetNumber
				+ ", address=" + address + ", longitude=" + longitude + ", latitude=" + latitude + "}";
	}
}
