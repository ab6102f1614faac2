/*
 * Describes one server by id, ipv4, country code, country, city, continent and an int flagRes. The
 * constructor passes each string with its name to k.l.c.i_2.e before assigning it. CityProperty,
 * ContinentProperty and CountryProperty read the city, continent and country fields for
 * HomeViewModel's selectors. equals and hashCode both cover all seven fields.
 */
package app.servers;

public final class ServerData {
    public String objectId;
    public String ipv4;
    public String countryCode;
    public String country;
    public String city;
    public String continent;
    /**
     * The fields are public and not final. Because equals and hashCode read them, their results
     * follow any later change to these fields.
     */
    public int flagRes;

    public ServerData(String objectId, String ipv4, String countryCode, String country, String city,
                      String continent, int flagRes) {
        k.l.c.i_2.e(objectId, "objectId");
        k.l.c.i_2.e(ipv4, "ipv4");
        k.l.c.i_2.e(countryCode, "countryCode");
        k.l.c.i_2.e(country, "country");
        k.l.c.i_2.e(city, "city");
        k.l.c.i_2.e(continent, "continent");
        this.objectId = objectId;
        this.ipv4 = ipv4;
        this.countryCode = countryCode;
        this.country = country;
        this.city = city;
        this.continent = continent;
        this.flagRes = flagRes;
    }

    public String getObjectId() {
        return objectId;
    }

    public String getCountry() {
        return country;
    }

    public String getCity() {
        return city;
    }

    public String getContinent() {
        return continent;
    }

    public int getFlagRes() {
        return flagRes;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ServerData) {
                ServerData serverData = (ServerData) other;
                // The fields are compared in declaration order, and the check stops at the first
                // string that k.l.c.i_2.a rejects.
                if (k.l.c.i_2.a(this.objectId, serverData.objectId) && k.l.c.i_2.a(this.ipv4, serverData.ipv4) && k.l.c.i_2.a(this.countryCode, serverData.countryCode) && k.l.c.i_2.a(this.country, serverData.country) && k.l.c.i_2.a(this.city, serverData.city) && k.l.c.i_2.a(this.continent, serverData.continent) && this.flagRes == serverData.flagRes) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Builds the hash by repeatedly multiplying by 31 over the six strings in declaration
        // order, counting a null as 0, and then adds flagRes last. For example, an objectId of "a"
        // contributes 97 * 31 = 3007 to objectIdPart.
        String objectId = this.objectId;
        int continentHash = 0;
        int objectIdPart = (objectId != null ? objectId.hashCode() : 0) * 31;
        String ipv4 = this.ipv4;
        int ipv4Part = (objectIdPart + (ipv4 != null ? ipv4.hashCode() : 0)) * 31;
        String countryCode = this.countryCode;
        int countryCodePart = (ipv4Part + (countryCode != null ? countryCode.hashCode() : 0)) * 31;
        String country = this.country;
        int countryPart = (countryCodePart + (country != null ? country.hashCode() : 0)) * 31;
        String city = this.city;
        int cityPart = (countryPart + (city != null ? city.hashCode() : 0)) * 31;
        String continent = this.continent;
        if (continent != null) {
            continentHash = continent.hashCode();
        }
        return ((cityPart + continentHash) * 31) + this.flagRes;
    }

    @Override
    public String toString() {
        return "ServerData(objectId=" + this.objectId + ", ipv4=" + this.ipv4 + ", countryCode=" + this.countryCode + ", country=" + this.country + ", city=" + this.city + ", continent=" + this.continent + ", flagRes=" + this.flagRes + ")";
    }
}
