package com.selsatix.client.model.library;

import java.io.Serializable;

/**
 * Answer to a trial lesson booking; the booking screen reads nothing from it.
 */
public class ReserveLessonTryoutOrderResponseModel implements Serializable {
}
