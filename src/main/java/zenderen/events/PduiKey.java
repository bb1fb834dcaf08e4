package zenderen.events;

/**
 * Funktionstaste, benannt "f1" bis "f12"
 */
public class PduiKey {

	private final String name;

	public PduiKey(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
