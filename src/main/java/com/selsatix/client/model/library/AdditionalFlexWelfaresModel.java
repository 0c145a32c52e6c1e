package com.selsatix.client.model.library;

import java.util.ArrayList;

/**
 * The welfare cards that the server adds.
 */
public class AdditionalFlexWelfaresModel extends ArrayList<AdditionalFlexSingleWelfareModel> {
}
