package com.zennetec.sdk.rest.models.visualization

/** Request for the metadata of visualizations (no fields used yet). */
class GetVisualizationMetadataRequestBody
