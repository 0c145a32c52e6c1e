/*
 * Groups a list of age range strings with a list of RecommendationModel entries for one response.
 * Both lists are stored and returned as the same references the caller passes, so changes made
 * through a getter show up in the model. toString prints each list in its bracketed form, or null
 * when unset.
 */
package com.selsatix.client.model.library;

import java.util.List;

public class HomeRecommedationsResponseModel  {
  
  private List<String> ageRangeFilter;
  private List<RecommendationModel> recommendations;

  /**
   * 有活动的年龄段的清单
   **/
  public List<String> getAgeRangeFilter() {
    return ageRangeFilter;
  }
  public void setAgeRangeFilter(List<String> ageRangeFilter) {
    this.ageRangeFilter = ageRangeFilter;
  }

  public List<RecommendationModel> getRecommendations() {
    return recommendations;
  }
  public void setRecommendations(List<RecommendationModel> recommendations) {
    this.recommendations = recommendations;
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class HomeRecommedationsResponseModel {\n");
    
    sb.append("  ageRangeFilter: ").append(ageRangeFilter).append("\n");
    sb.append("  recommendations: ").append(recommendations).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
