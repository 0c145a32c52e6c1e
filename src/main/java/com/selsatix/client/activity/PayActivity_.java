package com.selsatix.client.activity;

/**
 * The class that BabymapIntentService.startPayActivity starts. The tree has one PayActivity, the
 * data binding pay screen in this package; it carries no AndroidAnnotations, so there is nothing to
 * inject and this subclass only gives the G1 callers the name they use.
 */
public final class PayActivity_ extends PayActivity {
}
