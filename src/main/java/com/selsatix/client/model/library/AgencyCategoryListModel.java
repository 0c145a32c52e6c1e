package com.selsatix.client.model.library;

import java.util.ArrayList;

/**
 * AgencyCategoryListModel
 */
public class AgencyCategoryListModel extends ArrayList<AgencyCategoryModel>{}
